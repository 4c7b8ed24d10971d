-- Stand-in: the member account system's member and member account tables.
create table member (
  membercode varchar2(32) primary key,
  membertype number(2)
);

create table member_acct_spec (
  member_acct_code varchar2(32) primary key,
  membercode varchar2(32),
  acctcode varchar2(32),
  parent_coa varchar2(16),
  default_receive_acct number(1),
  frozen number(1),
  allow_in number(1),
  allow_out number(1)
);
